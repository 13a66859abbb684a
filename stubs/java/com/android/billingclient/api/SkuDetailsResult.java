// Stand-in for billing-ktx's SkuDetailsResult (billing-ktx 4.0.0 is not served): not the real library; tools/LogUtil only names the type.
package com.android.billingclient.api;

/**
 * Empty here, unlike billing-ktx, where it holds a BillingResult and the SKU details list.
 */
public final class SkuDetailsResult {
}
