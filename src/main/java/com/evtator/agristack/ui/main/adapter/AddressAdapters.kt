/*
 * Supplies ArrayAdapters for the state, district, taluka and village dropdowns. NameAdapter passes
 * R_TEXT to ArrayAdapter as the text view id, and ArrayAdapter writes each item's toString() into
 * that view of the row layout given as resource. The four subclasses only fix the item type and
 * take an ArrayList.
 */
package com.evtator.agristack.ui.main.adapter

import android.content.Context
import android.widget.ArrayAdapter
import com.evtator.agristack.data.apimodel.DistrictData
import com.evtator.agristack.data.apimodel.StateData
import com.evtator.agristack.data.apimodel.TalukaData
import com.evtator.agristack.data.apimodel.VillageData

/** Dropdown rows of the address pickers: each row (layout custom_autocomplete_view) shows the item's name. */
open class NameAdapter<E : Any>(context: Context, resource: Int, items: List<E>) :
    ArrayAdapter<E>(context, resource, R_TEXT, items) {
    /**
     * The items are non-null because of E : Any, so the !! only narrows the type; a position
     * outside the list still throws from ArrayAdapter.
     */
    override fun getItem(position: Int): E = super.getItem(position)!!

    companion object { val R_TEXT = com.evtator.agristack.R.id.txtItemName }
}

class StateAdapter(context: Context, resource: Int, items: ArrayList<StateData>) : NameAdapter<StateData>(context, resource, items)
class DistrictAdapter(context: Context, resource: Int, items: ArrayList<DistrictData>) : NameAdapter<DistrictData>(context, resource, items)
class TalukaAdapter(context: Context, resource: Int, items: ArrayList<TalukaData>) : NameAdapter<TalukaData>(context, resource, items)
class VillageAdapter(context: Context, resource: Int, items: ArrayList<VillageData>) : NameAdapter<VillageData>(context, resource, items)
