/*
 * Declares no properties, so ClientResponse's cashAndChecksConfiguration field carries no data.
 */
package com.elrador.data.dto

class CashAndChecksConfiguration
