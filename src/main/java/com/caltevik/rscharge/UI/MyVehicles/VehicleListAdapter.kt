/*
 * Binds each car in the given list to a row with brand and model, plate, a default checkbox and a
 * delete icon, and reports row actions to an AdapterListener. The default car's row is locked: its
 * checkbox is checked and disabled, its delete icon is hidden, and both click handlers skip it.
 * The list never changes during the adapter's life, because VehicleListActivity builds a new
 * adapter on each reload.
 */
package com.caltevik.rscharge.UI.MyVehicles

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.caltevik.rscharge.Api.Models.UserCarModel
import com.caltevik.rscharge.databinding.RvItemVehicleBinding

class VehicleListAdapter(
    private val dataList: List<UserCarModel>,
    private val listener: VehicleListAdapter.AdapterListener<UserCarModel>
) : RecyclerView.Adapter<VehicleListAdapter.AddressHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressHolder {
        val binding = RvItemVehicleBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return AddressHolder(binding)
    }

    /**
     * Listeners are set again on every bind because holders are recycled, and each closure
     * captures this position's model. A non-default car shows an unchecked, enabled box and a
     * visible delete icon, and tapping the box calls onSetDefault with that car.
     */
    override fun onBindViewHolder(holder: AddressHolder, position: Int) {
        val model = dataList[position]
        holder.binding.textViewAlias.text = model.CarBrandName + " / " + model.CarModelName
        holder.binding.textViewDesc.text = model.Plate
        holder.binding.checkBoxSelected.isChecked = model.IsDefault
        holder.binding.checkBoxSelected.isEnabled = !model.IsDefault
        holder.binding.imageViewDelete.visibility = if (model.IsDefault) View.GONE else View.VISIBLE

        holder.binding.checkBoxSelected.setOnClickListener {
            if (!model.IsDefault) {
                listener.onSetDefault(model)
            }
        }

        holder.binding.root.setOnClickListener {
            listener.onSelect(model)
        }

        holder.binding.imageViewDelete.setOnClickListener {
            if (!model.IsDefault) {
                listener.onDeleteSelect(model)
            }
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    inner class AddressHolder(val binding: RvItemVehicleBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface AdapterListener<T> {
        fun onSelect(param: T)
        fun onSetDefault(param: T)
        fun onDeleteSelect(param: T)
    }
}
