package com.elrador.com.model;

/**
 * Body of a fuel-stop problem report (ReportLocationRequest), which nothing calls yet; it sets no
 * fields.
 */
public class ReportLocationDTO {
}
