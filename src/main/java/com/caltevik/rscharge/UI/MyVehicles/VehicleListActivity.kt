/*
 * Lists the user's cars fetched through apiController and lets the user make one the default,
 * delete one, or open VehicleDetailActivity to add a car. A fetch runs on every resume and again
 * after each successful delete or set-default call. Each result replaces the RecyclerView adapter
 * with a new VehicleListAdapter, whose listener sends row actions back into this activity. Every
 * network call shows MyProgressDialog first and dismisses it in onNext or onError, and errors are
 * shown with Utils.showMessage. The size of the last loaded list is kept so it can be passed to
 * the detail screen.
 */
package com.caltevik.rscharge.UI.MyVehicles

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.caltevik.rscharge.Api.Models.ApiResponse
import com.caltevik.rscharge.Api.Models.UserCarModel
import com.caltevik.rscharge.BaseActivity
import com.caltevik.rscharge.Helpers.MyProgressDialog
import com.caltevik.rscharge.Helpers.Utils
import com.caltevik.rscharge.R
import com.caltevik.rscharge.databinding.ActivityVehicleListBinding
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class VehicleListActivity : BaseActivity() {

    private lateinit var binding: ActivityVehicleListBinding
    /**
     * Size of the most recently loaded list. It stays 0 until the first load delivers, so opening
     * the detail screen before then passes 0.
     */
    private var carCount = 0
    /**
     * Replaced on every load. It is always set before any row can call setDefault, so setDefault's
     * error path can use it.
     */
    private lateinit var adapter: VehicleListAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_vehicle_list)

        val layoutManager = LinearLayoutManager(this)
        binding.rvVehicleList.setHasFixedSize(true)
        binding.rvVehicleList.layoutManager = layoutManager

        binding.btnCancel.setOnClickListener { finish() }
        binding.imageViewBack.setOnClickListener { finish() }
        binding.buttonNewVehicle.setOnClickListener { gotoDetail() }

    }

    /**
     * Loading here rather than in onCreate fetches the list again whenever the activity returns to
     * the foreground, for example after the user comes back from VehicleDetailActivity.
     */
    override fun onResume() {
        super.onResume()
        getUserCarBrandDetails()
    }

    /**
     * Results are observed on the main thread, so onNext and onError can dismiss the dialog and
     * touch the RecyclerView; onNext rebuilds the adapter from the response's Result.
     */
    private fun getUserCarBrandDetails() {
        MyProgressDialog.show(this, getString(R.string.Loading))
        apiController.GetUserCarBrandDetails()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ApiResponse<List<UserCarModel>>> {
                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(listApiResponse: ApiResponse<List<UserCarModel>>) {
                    MyProgressDialog.dismiss()
                    attachAdapter(listApiResponse.Result)
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    MyProgressDialog.dismiss()
                    Utils.showMessage(
                        this@VehicleListActivity,
                        R.mipmap.ic_launcher_oto,
                        getString(R.string.error),
                        e.message
                    )
                }

            })
    }

    /**
     * For a list of three cars, carCount becomes 3 and three rows are bound; an empty list gives 0
     * and no rows.
     */
    private fun attachAdapter(listUserVehicle: List<UserCarModel>) {
        carCount = listUserVehicle.size
        adapter = VehicleListAdapter(listUserVehicle, object :
            VehicleListAdapter.AdapterListener<UserCarModel> {
            override fun onSelect(param: UserCarModel) {}

            override fun onSetDefault(param: UserCarModel) {
                setDefault(param.RID)
            }

            override fun onDeleteSelect(param: UserCarModel) {
                confirmDelete(param.RID)
            }
        })

        binding.rvVehicleList.adapter = adapter
    }

    /**
     * Deletion proceeds only from the dialog's yes button; the cancel button does nothing and
     * leaves the list as it was.
     */
    private fun confirmDelete(recordId: Int) {
        Utils.showMessage(
            this, R.mipmap.ic_launcher_oto, "Onay", "Kaydı silmek isteğinizden emin misiniz?",
            "EVET",
            "İPTAL",
            true,
            object : Utils.AlertDialogButtonClickInterface {
                override fun NoClick() {}

                override fun yesClick() {
                    deleteVehicle(recordId)
                }
            }
        )
    }

    /**
     * On success the whole list is fetched again instead of removing the row locally, so the
     * screen shows the list as the server now returns it.
     */
    private fun deleteVehicle(recordId: Int) {
        MyProgressDialog.show(this, getString(R.string.Loading))
        apiController.SetUserCarBrandDetailIsDelete(recordId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ApiResponse<String>> {
                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(listApiResponse: ApiResponse<String>) {
                    MyProgressDialog.dismiss()
                    getUserCarBrandDetails()
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    MyProgressDialog.dismiss()
                    Utils.showMessage(
                        this@VehicleListActivity,
                        R.mipmap.ic_launcher_oto,
                        getString(R.string.error),
                        e.message
                    )
                }

            })
    }

    /**
     * As in deleteVehicle, success reloads the list, so a row shows as checked and locked only if
     * the reloaded data marks that car as default.
     */
    private fun setDefault(recordId: Int) {
        MyProgressDialog.show(this, getString(R.string.Loading))
        apiController.SetUserCarBrandDetailIsDefault(recordId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ApiResponse<String>> {
                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(listApiResponse: ApiResponse<String>) {
                    MyProgressDialog.dismiss()
                    getUserCarBrandDetails()
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    MyProgressDialog.dismiss()
                    // The rows are drawn again from the list, so the box just checked is unchecked.
                    adapter.notifyDataSetChanged()
                    Utils.showMessage(
                        this@VehicleListActivity,
                        R.mipmap.ic_launcher_oto,
                        getString(R.string.error),
                        e.message
                    )
                }

            })
    }

    /**
     * carCount holds the size of the last completed load, not of any request still in flight.
     */
    private fun gotoDetail() {
        startActivity(
            Intent(this, VehicleDetailActivity::class.java)
                .putExtra("userVehicleCount", carCount)
        )
    }
}
