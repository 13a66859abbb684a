/*
 * Runs the V-coin purchase screen through Google Play Billing. refreshView builds the presenter,
 * an initially empty product grid and the billing client. The presenter then supplies products
 * through setProductList. Tapping an item connects to billing, queries details for every product
 * id and launches the purchase flow for the tapped one. Completed purchases come back through the
 * client's listener and are matched to a product by id before the presenter sends the recharge
 * request.
 */
package net.torbevan.app2.features.vcoinIAB

import android.annotation.SuppressLint
import android.os.Message
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import net.torbevan.app2.R
import net.torbevan.app2.base.VFragment
import net.torbevan.app2.data.RechargeProductData
import net.torbevan.app2.features.vcoinIAB.Adapter.VcoinIABAdapter
import net.torbevan.app2.tools.LogUtil

class FragmentVCoinIAB : VFragment(), PurchasesUpdatedListener, IABContract.View {

    /**
     * Created in refreshView; until then every presenter?. call in this fragment does nothing.
     */
    private var presenter: IABPresenter? = null
    private var productIdList: List<String?>? = null

    private lateinit var ll_title: LinearLayout
    private lateinit var tv_title: TextView
    private var mView: View? = null

    /**
     * Positions in this list match adapter positions, and getProductDetails and the purchase
     * listener both look products up in it.
     */
    private lateinit var productData : ArrayList<RechargeProductData>

    /**
     * On disconnect it calls itself again with the same position, so the tapped item is still
     * bought once setup succeeds. Each attempt registers a new state listener.
     */
    private fun connectToGooglePlayBilling(position: Int) {
        presenter?.billingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingServiceDisconnected() {
                connectToGooglePlayBilling(position)
            }

            override fun onBillingSetupFinished(billingResult: BillingResult) {
                getProductDetails(billingResult, position)
            }
        })
    }

    /**
     * skuList follows productData order, so index i holds productData[i]'s id. For a tap on
     * position 2, the ids of all products are queried and the flow is launched for skuList[2].
     */
    private fun getProductDetails(billingResult: BillingResult, index: Int) {

        val skuList = ArrayList<String>(productData.size)

        for(data: RechargeProductData in productData) {
            skuList.add(data.productId)
        }

        LogUtil.d("product", skuList.toString())

        // A failed setup ends here, with no query and no message to the user.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            val params = SkuDetailsParams.newBuilder()
            params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP)
            LogUtil.d("BillingResult", billingResult.responseCode.toString())
            LogUtil.d("Google Response", "")

            presenter?.billingClient?.querySkuDetailsAsync(params.build(), object : SkuDetailsResponseListener {
                override fun onSkuDetailsResponse(
                    billingResult: BillingResult,
                    skuDetailsList: MutableList<SkuDetails>?,
                ) {
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {
                        // first throws if none of the returned details carries the tapped
                        // product's id.
                        val temp = skuDetailsList.first { skuDetails: SkuDetails -> skuDetails.sku == skuList[index] }

                        LogUtil.d("SkuDetail", temp.toString())

                        // Recorded before the flow starts, so it names the product being bought.
                        currentProductData = productData[index]

                        val flowParams = BillingFlowParams.newBuilder()
                            .setSkuDetails(temp)
                            .build()

                        // The returned code is not kept. The outcome arrives through the
                        // PurchasesUpdatedListener given to the client's builder.
                        presenter?.billingClient?.launchBillingFlow(activity, flowParams)?.responseCode
                    }
                }
            })
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_vcoin_in_app_billing
    }

    override fun onShown() {
        super.onShown()
        presenter?.initList()
    }

    /**
     * The presenter must exist before the presenter?.billingClient assignment below, or that
     * assignment is skipped and billing never gets a client.
     */
    override fun refreshView(reValue: View) {
        super.refreshView(reValue)

        presenter = IABPresenter(this, reValue.context)

        mView = reValue
        ll_title = reValue.findViewById(R.id.ll_title)
        tv_title = ll_title.findViewById(R.id.tv_title)
        tv_title.text = getString(R.string.main_add_v_coins)

        // A placeholder list and adapter, replaced as a whole when setProductList supplies the
        // real products.
        productData = ArrayList()
        vCoinAdapter = VcoinIABAdapter(productData)

        LogUtil.d("vCoinAdapter", productData.toString())

        vCoinRecycler = reValue.findViewById<RecyclerView>(R.id.v_coin_recyclerView).apply {
            setHasFixedSize(true)
            layoutManager = GridLayoutManager(activity, 1)
            adapter = vCoinAdapter
        }

        // activity!! throws if the fragment is not attached when this runs.
        presenter?.billingClient = BillingClient.newBuilder(activity!!)
            .enablePendingPurchases().setListener(object : PurchasesUpdatedListener {
                override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
                    LogUtil.d("onPurchasesUpdated", "${billingResult.responseCode} ${billingResult.responseCode}")
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK &&
                        purchases != null
                    ) {
                        for (purchase in purchases) {
                            // Only purchases in the PURCHASED state trigger a recharge; others,
                            // such as pending ones, are only logged.
                            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {

                                var p = productData.filter {
                                    // A purchase is matched by its first sku. first() below throws
                                    // if the current productData has no product with that id.
                                    it.productId == purchase.skus[0]
                                }

                                var data = p.first()

                                presenter?.sendVPointRechargeRequest(data, purchase)
                            }

                            LogUtil.d("Purchases", purchase.toString())
                        }
                    }
                }
            }).build()

    }

    override fun onResume() {
        super.onResume()

        // Returns the grid to its top item each time the fragment resumes.
        var layoutManager = vCoinRecycler.layoutManager
        if (layoutManager != null) {
            layoutManager.scrollToPosition(0)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Its own arguments are not read. It replaces the presenter's client with a new one that
     * handles purchases the same way as the client built in refreshView.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {

        presenter?.billingClient = BillingClient.newBuilder(activity!!)
            .enablePendingPurchases().setListener(object : PurchasesUpdatedListener {
                override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
                    LogUtil.d("onPurchasesUpdated", "${billingResult.responseCode} ${billingResult.responseCode}")
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK &&
                    purchases != null
                    ) {
                        for (purchase in purchases) {
                            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {

                                var p = productData.filter {
                                    it.productId == purchase.skus[0]
                                }

                                var data = p.first()

                                presenter?.sendVPointRechargeRequest(data, purchase)
                            }

                            LogUtil.d("Purchase", purchase.toString())
                        }
                    }
                }
            }).build()

    }

    override fun onHandleMsg(msg: Message?) {

    }

    /**
     * Installs a new adapter instead of changing vCoinAdapter, so no notifyDataSetChanged call is
     * made.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun setProductList(mProductData: ArrayList<RechargeProductData>) {
        // Replacing the list here means later index lookups and purchase matching use the new
        // products.
        this.productData = mProductData

        val adapter = VcoinIABAdapter(mProductData)

        adapter.setListener(object : VcoinIABAdapter.Listener {
            override fun onItemClick(position: Int, productData: RechargeProductData) {
                // Only the position is passed on; getProductDetails turns it back into a product
                // id through productData.
                connectToGooglePlayBilling(position)
            }
        })

        vCoinRecycler.adapter = adapter
    }

    private var currentProductData: RechargeProductData? = null
    /**
     * Holds the empty adapter made in refreshView; after setProductList the recycler shows a
     * different adapter.
     */
    private lateinit var vCoinAdapter : VcoinIABAdapter
    private lateinit var vCoinRecycler: RecyclerView




}
