/*
 * Loads the VPoint recharge products for the view and finishes Play purchases once the server has
 * replied. initList wires both model listeners and starts the product fetch; a successful fetch is
 * parsed into mProductData and handed to the view. A purchase goes out through
 * sendVPointRechargeRequest, and when the server reply contains a status field the purchase is
 * consumed through billingClient. billingClient must therefore be assigned before that reply
 * arrives.
 */
package net.torbevan.app2.features.vcoinIAB

import android.content.Context
import android.util.Log

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.Purchase

import java.util.ArrayList

import net.torbevan.app2.data.RechargeProductData
import net.torbevan.app2.tools.LogUtil

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class IABPresenter(_view: IABContract.View, _context: Context) : IABContract.Presenter {

    lateinit var billingClient: BillingClient
    private val view: IABContract.View
    private val model: IABContract.Model
    /**
     * Holds the parsed products; it is cleared and refilled on every fetch, and the view is given
     * this same list object.
     */
    private var mProductData = ArrayList<RechargeProductData>()
    private var isGetProductListSuccess = false

    init {
        view = _view
        model = IABModel(_context)
    }

    /**
     * Errors in the outer object are caught and logged, which keeps whatever records were added
     * before the failure.
     */
    private fun productListParser(json: String) {
        mProductData.clear()
        try {
            val jsonObject = JSONObject(json)
            if (jsonObject.has("error")) {
                val error = jsonObject["error"] as String
                // Only a present and empty error field counts as success; any other text in it
                // leaves the list empty.
                if (error == "") {
                    isGetProductListSuccess = true
                    // account and status are read once at the top level and then copied into every
                    // product record.
                    val account = jsonObject["account"] as String
                    val status = jsonObject["status"] as Int
                    if (jsonObject.has("data")) {
                        val jsonArray = jsonObject["data"] as JSONArray
                        if (jsonArray.toString() != "") {
                            for (i in 0 until jsonArray.length()) {
                                try {
                                    val data = RechargeProductData()
                                    val jsonRecordData = JSONObject(jsonArray[i].toString())
                                    // Each field is read as a String, so a record that lacks any
                                    // of these keys throws JSONException, and only that record is
                                    // skipped by the inner catch.
                                    val name = jsonRecordData["name"] as String
                                    val id = jsonRecordData["id"] as String
                                    val order = jsonRecordData["order"] as String
                                    val price = jsonRecordData["price"] as String
                                    val currency = jsonRecordData["currency"] as String
                                    val vpoint = jsonRecordData["vpoint"] as String
                                    data.vPointName = name
                                    data.productId = id
                                    data.productOrder = order
                                    data.vPointPrice = price
                                    data.currencyDollars = currency
                                    data.vPointValue = vpoint
                                    data.status = status
                                    data.account = account
                                    mProductData.add(data)
                                    LogUtil.d("productData", data.toString())
                                } catch (e1: JSONException) {
                                    LogUtil.e("JSON ERROR", e1.message)
                                }

                            }
                        }
                    }
                }
            } else {
                isGetProductListSuccess = mProductData.size > 0
            }
        } catch (e: JSONException) {
            LogUtil.e("JSON Error", e.message)
        }
    }

    private fun verifyPurchaseParser(json: String, purchases: Purchase) {
        try {
            Log.i("tagconvertstr", json)
            val jsonObject = JSONObject(json)
            // Any reply with a status key triggers consumption, whatever its value; consuming the
            // token lets the same product be bought again.
            if (jsonObject.has("status")) {
                val consumeParams = ConsumeParams.newBuilder()
                        .setPurchaseToken(purchases.purchaseToken)
                        .build()
                val listener = ConsumeResponseListener { billingResult, purchaseToken ->
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        // Handle the success of the consume operation.
                        LogUtil.d("onConsumeResponse", "PurchaseTokenConsume")
                    }
                }
                // billingClient is lateinit, so reaching this line before it is assigned throws,
                // and the catch below only logs the error.
                billingClient.consumeAsync(consumeParams, listener)
            }
        } catch (e: Exception) {
            LogUtil.e("ERROR", e.message)
        }

    }

    /**
     * Failures from either request are only logged, so the view gets no list update on error.
     */
    override fun initList() {
        model.sendGetProductDetail()
        model.setVPointRechargeRequestListener(object : IABModel.OnVPointRechargeListener {
            override fun onVPointRechargeRequestSuccess(response: String, purchases: Purchase) {
                verifyPurchaseParser(response, purchases)
            }

            override fun onVPointRechargeRequestFailed(error: String) {
                LogUtil.e("RequestFailed", "onVPointRechargeRequestFailed(), error: $error")
            }
        })
        model.setOnGetProductDetailListener(object : IABModel.OnGetProductDetailListener {
            override fun onGetProductDetailRequestSuccess(response: String) {
                // productListParser also clears the list, so the view receives only the products
                // parsed from this response.
                mProductData.clear()
                productListParser(response)
                view.setProductList(mProductData)
            }

            override fun onGetProductDetailRequestFailed(error: String) {
                LogUtil.e("RequestFailed", "onGetProductDetailRequestFailed(), error: $error")
            }
        })
    }

    /**
     * A plain pass-through; the outcome comes back through the recharge listener registered in
     * initList.
     */
    override fun sendVPointRechargeRequest(product: RechargeProductData, purchase: Purchase) {
        model.sendVPointRechargeRequest(product, purchase)
    }
}
