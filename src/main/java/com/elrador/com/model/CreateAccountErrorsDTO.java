package com.elrador.com.model;

/**
 * Element type of the "errors" array that the sign-up, card update and issue-check requests read;
 * each entry has the shape of an ErrorResponseDTO.
 */
public class CreateAccountErrorsDTO extends ErrorResponseDTO {
}
