package com.elrador.logic

import com.elrador.com.data.preferences.ElraDorPreferences

/**
 * Every check reads a boolean preference keyed by the permission name.
 */
class PermissionService(private val preferences: ElraDorPreferences) {
    /**
     * We need rfp.zelle.view or rfp.zelle.create
     * AND
     * company.view
     * AND
     * account.view
     * in user preferences to have access to RFP screen.
     *
     * @return should the RFP screen be accessible or not
     */
    fun accessToRfpScreen(): Boolean = (canViewRfps() || canCreateRfps()) &&
            canViewCompany() &&
            canViewAccount()

    /**
     * The RFP screen needs this and account view together with either RFP view or RFP create.
     */
    fun canViewCompany(): Boolean = preferences.getBoolean("company.view")
    fun canViewAccount(): Boolean = preferences.getBoolean("account.view")
    fun canViewRfps(): Boolean = preferences.getBoolean("rfp.zelle.view")
    fun canCreateRfps(): Boolean = preferences.getBoolean("rfp.zelle.create")

    // uses the same permission as creating RFPs
    fun canUpdateRfpSettings(): Boolean = preferences.getBoolean("rfp.zelle.create")
}
