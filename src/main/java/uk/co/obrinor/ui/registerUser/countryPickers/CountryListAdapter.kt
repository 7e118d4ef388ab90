package uk.co.obrinor.ui.registerUser.countryPickers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import uk.co.obrinor.databinding.ItemSimpleTextListBinding
import uk.co.obrinor.models.helpers.CountryCodeInfo

internal class CountryListAdapter(
    private val countryList: List<CountryCodeInfo>,
    private val itemClick: (CountryCodeInfo) -> Unit
) : RecyclerView.Adapter<CountryListAdapter.ViewHolder>() {


    // Gets the number of items in the list
    override fun getItemCount(): Int = countryList.size

    // Inflates the item views which is designed in xml layout file
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int): ViewHolder {

        val binding = ItemSimpleTextListBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)

        return ViewHolder(binding)
    }

    /**
     * Positions outside the list leave the holder unbound instead of throwing.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (position in countryList.indices) {
            holder.bindCountry(countryList[position])
        }
    }

    // Holds the view showing a single country's name
    inner class ViewHolder(private val binding: ItemSimpleTextListBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindCountry(country: CountryCodeInfo) {

            // The click listener is replaced on every bind, so a recycled row reports the country
            // it now shows and not an earlier one.
            binding.itemSimpleListText.text = country.countryName

            itemView.setOnClickListener { itemClick(country) }
        }
    }

}
