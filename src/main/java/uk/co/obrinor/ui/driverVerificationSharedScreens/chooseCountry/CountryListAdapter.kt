/*
 * Adapter that shows each country's name in a simple text row and reports the tapped row's country
 * through itemClick. It has one view type, and its rows come from the list given to the
 * constructor.
 */
package uk.co.obrinor.ui.driverVerificationSharedScreens.chooseCountry

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import uk.co.obrinor.databinding.ItemSimpleTextListBinding
import uk.co.obrinor.models.helpers.CountryCodeInfo

class CountryListAdapter (private val countryList: List<CountryCodeInfo>,
                           private val itemClick: (CountryCodeInfo) -> Unit) : RecyclerView.Adapter<CountryListAdapter.ViewHolder>(){

    override fun getItemCount() = countryList.size

    override fun onBindViewHolder(holder: CountryListAdapter.ViewHolder, position: Int) {
        // Positions outside the list bind nothing and leave the row as it was.
        if (position >=0 && position < countryList.size) {
            holder.bindCountry(countryList[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryListAdapter.ViewHolder {
        val from = LayoutInflater.from(parent.context)
        val binding = ItemSimpleTextListBinding.inflate(from, parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(private val binding: ItemSimpleTextListBinding) : RecyclerView.ViewHolder(
        binding.root
    ) {
        fun bindCountry(countryCodeInfo: CountryCodeInfo) {
            binding.itemSimpleListText.text = countryCodeInfo.countryName
            // Set again on every bind, so a recycled row reports the country it now shows, not one
            // it showed before.
            itemView.setOnClickListener {
                itemClick(countryCodeInfo)
            }
        }
    }
}
