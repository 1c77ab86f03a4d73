/*
 * Registers a new vehicle for the user by having them pick a brand, then a model, then type a
 * plate, and sends them to the API. Brands load when the screen opens. Picking a brand in the
 * first spinner fetches that brand's models into the second spinner. Both spinners share the same
 * adapter shape: a disabled placeholder at index 0, followed by the fetched items sorted by name.
 * The listeners keep selectedCarBrand and selectedCarModel in step with the spinners, checkInputs
 * copies them into userCarModel, and addCar posts that object. Every subscription goes into one
 * CompositeDisposable, which is cleared when the activity is destroyed.
 */
package com.caltevik.rscharge.UI.MyVehicles

import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.caltevik.rscharge.Api.Models.ApiResponse
import com.caltevik.rscharge.Api.Models.UserCarBrand
import com.caltevik.rscharge.Api.Models.UserCarModel
import com.caltevik.rscharge.Api.Models.UserCarBrandModel
import com.caltevik.rscharge.BaseActivity
import com.caltevik.rscharge.Helpers.MyProgressDialog
import com.caltevik.rscharge.Helpers.Utils
import com.caltevik.rscharge.R
import com.caltevik.rscharge.databinding.ActivityVehicleDetailBinding
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class VehicleDetailActivity : BaseActivity() {

    private lateinit var binding: ActivityVehicleDetailBinding
    /**
     * Request holder filled step by step in checkInputs. addCar reads only Plate and CarModelRID
     * from it.
     */
    private lateinit var userCarModel: UserCarModel
    /**
     * Passed to addCar as carCount <= 0, so a missing extra (0) sends true and a count of 2 sends
     * false.
     */
    private var carCount: Int = 0
    /**
     * Sorted by Name, and offset by one from spinner positions because of the placeholder: spinner
     * position 3 maps to list index 2.
     */
    var carBrandList: List<UserCarBrand>? = null
    var carModelList: List<UserCarBrandModel>? = null
    /**
     * Written only by the spinner listeners when position > 0. It is never reset to null, so it
     * can keep an earlier pick.
     */
    var selectedCarBrand: UserCarBrand? = null
    var selectedCarModel: UserCarBrandModel? = null
    /**
     * Holds every API subscription so onDestroy can dispose them together, which stops their
     * callbacks from touching this screen's views after it is gone.
     */
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_vehicle_detail)

        userCarModel = UserCarModel()

        carCount = intent.getIntExtra("userVehicleCount", 0)

        binding.imageViewBack.setOnClickListener {
            finish()
        }

        // The save listener is attached right after the request starts, so Save can be pressed
        // before brands arrive. The position checks in checkInputs then reject it.
        LoadCarBrands()

        binding.btnSave.setOnClickListener {
            checkInputs()
        }

    }

    private fun checkInputs() {
        Utils.hideKeyboard(this, currentFocus)

        // Position 0 is the placeholder, and -1 means the list has not loaded. Any other position
        // was set by the brand listener, which is what makes the !! below hold.
        if (binding.spinnerCarBrand.selectedItemPosition <= 0) {
            setSpinnerError(binding.spinnerCarBrand, "Marka Seçiniz")
            return
        } else {
            userCarModel.CarBrandRID = selectedCarBrand!!.RID
        }
        // Choosing a new brand empties this spinner (-1) until its models load at position 0, so a
        // model must be picked again even though selectedCarModel still holds the old one.
        if (binding.spinnerCarModel.selectedItemPosition <= 0) {
            setSpinnerError(binding.spinnerCarModel, "Model Seçiniz")
            return
        } else {
            userCarModel.CarModelRID = selectedCarModel!!.RID
        }
        // The plate text is not trimmed, so spaces count toward the seven-character minimum. For
        // example, "34AB12" has 6 characters and is rejected.
        val content = binding.editTextPlate.text.toString()
        // Clears the error from an earlier attempt so a plate that is now long enough does not
        // keep the old message.
        binding.editTextPlate.error = null

        if (content.length < 7) {
            binding.editTextPlate.error = "Plakanızı giriniz"
            binding.editTextPlate.requestFocus()
            return
        } else {
            userCarModel.Plate = content
        }

        // Reached only when brand, model and plate have all passed, with userCarModel fully
        // populated.
        addCar()

    }

    private fun addCar() {
        // The dialog is dismissed in onNext or onError.
        MyProgressDialog.show(this, getString(R.string.Loading))

        // The third argument is true only when carCount is 0 or less. The returned string in the
        // response is not read.
        apiController.SetUserCarBrandDetailAdd(
            userCarModel.Plate,
            userCarModel.CarModelRID,
            carCount <= 0
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ApiResponse<String>> {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onNext(listApiResponse: ApiResponse<String>) {
                    MyProgressDialog.dismiss()
                    // On success the plate-required flag in config is set to false before the
                    // screen closes.
                    config.setPlateRequired(false)
                    finish()
                }

                override fun onError(e: Throwable) {
                    // On failure the screen stays open with its selections and plate intact, so
                    // Save can be pressed again.
                    e.printStackTrace()
                    MyProgressDialog.dismiss()
                    Utils.showMessage(
                        this@VehicleDetailActivity,
                        R.mipmap.ic_launcher_oto_round, getString(R.string.error),
                        e.message
                    )
                }

                override fun onComplete() {

                }
            })
    }

    private fun LoadCarBrands() {
        apiController.GetCarBrands()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ApiResponse<List<UserCarBrand>>> {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onNext(listApiResponse: ApiResponse<List<UserCarBrand>>) {
                    // Result is dereferenced directly and sorted alphabetically, so the spinner
                    // order matches carBrandList order plus one.
                    carBrandList = listApiResponse.Result.sortedBy { it.Name }
                    val brandNames = mutableListOf<String>()
                    // This placeholder occupies index 0 and is why every real brand sits at
                    // position index + 1.
                    brandNames.add("Marka Seçiniz")

                    carBrandList.orEmpty().forEach { brandNames.add(it.Name) }

                    val adapter = object:ArrayAdapter<String>(this@VehicleDetailActivity, R.layout.spinner_citydistrict_item,brandNames){
                        // Index 0 cannot be picked from the dropdown, and getDropDownView greys it
                        // so it reads as a hint.
                        override fun isEnabled(position: Int): Boolean {
                            return position!=0
                        }

                        override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                            val view: View = super.getDropDownView(position, convertView, parent)
                            val tv = view as TextView
                            if(position == 0)
                            {
                                tv.setTextColor(Color.GRAY)
                            }
                            else
                            {
                                tv.setTextColor(Color.BLACK)
                            }
                            return view
                        }
                    }
                    adapter.setDropDownViewResource(R.layout.spinner_citydistrict_item)
                    binding.spinnerCarBrand.adapter = adapter
                    // The spinner shows the placeholder at start. When the listener fires for
                    // position 0, it loads nothing.
                    binding.spinnerCarBrand.setSelection(0)

                    binding.spinnerCarBrand.onItemSelectedListener =
                        object : AdapterView.OnItemSelectedListener {
                            override fun onItemSelected(
                                parent: AdapterView<*>,
                                view: View,
                                position: Int,
                                id: Long
                            ) {
                                // Child 0 is the view currently shown in the closed spinner.
                                // Turning it black undoes the red that setSpinnerError applies,
                                // unless its text equals the city string resource.
                                val textView = parent.getChildAt(0) as? TextView
                                if (textView != null) {
                                    if (textView.text.toString() != getString(R.string.city)) {
                                        textView.setTextColor(Color.BLACK)
                                    }
                                }
                                if (position > 0) {
                                    // For example, position 1 yields carBrandList[0]. The lookup
                                    // returns null only if the list is null or the index is out of
                                    // range.
                                    selectedCarBrand = carBrandList?.getOrNull(position - 1)
                                    // Each brand change starts a fresh model request for that
                                    // brand's RID.
                                    LoadCarModels(selectedCarBrand!!.RID)
                                }
                            }

                            override fun onNothingSelected(parent: AdapterView<*>?) {
                            }
                        }


                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    Utils.showMessage(
                        this@VehicleDetailActivity,
                        R.mipmap.ic_launcher_oto_round, getString(R.string.error),
                        e.message
                    )
                }

                override fun onComplete() {

                }
            })
    }

    fun LoadCarModels(carBrandId: Int) {
        // Removing the adapter first keeps the previous brand's models from staying selectable
        // while the new ones load.
        binding.spinnerCarModel.adapter = null
        apiController.GetCarModels(carBrandId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ApiResponse<List<UserCarBrandModel>>> {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onNext(listApiResponse: ApiResponse<List<UserCarBrandModel>>) {
                    // Same layout as the brand list: sorted by Name, with the placeholder added at
                    // index 0 just below.
                    carModelList = listApiResponse.Result.sortedBy { it.Name }
                    val modelNames = mutableListOf<String>()
                    modelNames.add("Model Seçiniz")

                    carModelList.orEmpty().forEach { modelNames.add(it.Name) }
                    val adapter = object:ArrayAdapter<String>(this@VehicleDetailActivity, R.layout.spinner_citydistrict_item,modelNames){
                        override fun isEnabled(position: Int): Boolean {
                            return position!=0
                        }

                        override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                            val view: View = super.getDropDownView(position, convertView, parent)
                            val tv = view as TextView
                            if(position == 0)
                            {
                                tv.setTextColor(Color.GRAY)
                            }
                            else
                            {
                                tv.setTextColor(Color.BLACK)
                            }
                            return view
                        }
                    }
                    adapter.setDropDownViewResource(R.layout.spinner_citydistrict_item)
                    binding.spinnerCarModel.adapter = adapter
                    // A new brand always restarts the model spinner at its placeholder.
                    binding.spinnerCarModel.setSelection(0)

                    binding.spinnerCarModel.onItemSelectedListener =
                        object : AdapterView.OnItemSelectedListener {
                            override fun onItemSelected(
                                parent: AdapterView<*>,
                                view: View,
                                position: Int,
                                id: Long
                            ) {
                                val textView = parent.getChildAt(0) as? TextView
                                if (textView != null) {
                                    // Same recolouring as the brand spinner, compared against the
                                    // district string resource instead.
                                    if (textView.text.toString() != getString(R.string.district)) {
                                        textView.setTextColor(Color.BLACK)
                                    }
                                }
                                if (position > 0) {
                                    // Position 2 picks carModelList[1]. The placeholder position
                                    // leaves the previous value untouched.
                                    selectedCarModel = carModelList?.getOrNull(position - 1)
                                }
                            }

                            override fun onNothingSelected(parent: AdapterView<*>?) {
                            }
                        }

                }

                // On failure the model spinner keeps the empty state that LoadCarModels set, so a
                // later Save fails the model check.
                override fun onError(e: Throwable) {
                    Utils.showMessage(
                        this@VehicleDetailActivity,
                        R.mipmap.ic_launcher_oto_round, getString(R.string.error),
                        e.message
                    )
                }

                override fun onComplete() {

                }
            })
    }

    private fun setSpinnerError(spinner: Spinner, error: String) {
        // selectedView is null when the spinner has no adapter or no items. In that case no error
        // is shown and checkInputs still returns.
        val selectedView = spinner.selectedView
        if (selectedView is TextView) {
            spinner.requestFocus()
            // The error icon carries the generic error string, while the visible text is replaced
            // with the specific message. Only the displayed view changes, not the adapter data.
            selectedView.error = getString(R.string.error)
            selectedView.setTextColor(Color.RED) //just to highlight that this is an error
            selectedView.text = error //changes the selected item text to this

            // Opens the dropdown so the user can fix the selection at once.
            spinner.performClick()

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // clear disposes all pending API calls started by this screen, including an add request
        // still in flight.
        disposables.clear()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The action bar's up button closes the screen the same way the back image does.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }


}
