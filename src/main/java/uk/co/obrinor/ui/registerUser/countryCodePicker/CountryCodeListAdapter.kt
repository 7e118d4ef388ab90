/*
 * Turns a fixed list of country codes into RecyclerView rows, each showing the country name and
 * the phone code with a "+" in front. Tapping a row passes that row's item to the click callback
 * given in the constructor. The adapter never signals data changes, so a different list needs a
 * new adapter.
 */
package uk.co.obrinor.ui.registerUser.countryCodePicker

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import uk.co.obrinor.databinding.ItemCountryCodeBinding
import uk.co.obrinor.models.helpers.CountryCodeInfo

class CountryCodeListAdapter(
    private val countryCodeList: List<CountryCodeInfo>,
    private val itemClick: (CountryCodeInfo) -> Unit
) : RecyclerView.Adapter<CountryCodeListAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemCountryCodeBinding.inflate(LayoutInflater.from(parent.context),
            parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return countryCodeList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Positions outside the list are skipped, leaving the row with its earlier content.
        if (position in 0 until countryCodeList.size) {
            holder.bindCountryCodeInfo(countryCodeList[position])
        }
    }

    inner class ViewHolder(private val binding: ItemCountryCodeBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindCountryCodeInfo(countryCodeInfo: CountryCodeInfo) {
            binding.itemCountryCodeCountry.text = countryCodeInfo.countryName
            // A phone code of 44 shows as "+44", and a null one shows as "+null".
            binding.itemCountryCodePhoneCode.text = "+${countryCodeInfo.phoneCode}"
            // Replaced on every bind, so a recycled row reports its current item and not the one
            // it first showed.
            itemView.setOnClickListener {
                itemClick(countryCodeInfo)
            }
        }
    }

}
