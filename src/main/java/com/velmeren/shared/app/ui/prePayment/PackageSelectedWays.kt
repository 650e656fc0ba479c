package com.velmeren.shared.app.ui.prePayment

/**
 * The four combinations of selected item type, per minute or package, and whether the balance
 * covers the selected price.
 */
enum class PackageSelectedWays {
    // Per minute item selected and the purchasable money on balance
    PER_MINUTE_BALANCE_IS_ENOUGH,

    //  Per minute item selected and the purchasable money on balance is less than selected package price
    PER_MINUTE_BALANCE_IS_NOT_ENOUGH,

    //  When a package selected and the purchasable money on balance
    PACKAGE_BALANCE_IS_ENOUGH,

    //  When a package selected and the purchasable money on balance is less than selected package price
    PACKAGE_BALANCE_IS_NOT_ENOUGH
}
