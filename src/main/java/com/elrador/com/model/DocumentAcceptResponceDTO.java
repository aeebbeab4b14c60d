package com.elrador.com.model;

/**
 * The "data" of a document acceptance reply (DocumentAcceptRequest); nothing reads its fields.
 */
public class DocumentAcceptResponceDTO {
}
