/*
 * Loads the state, district, taluka and village lists through the authorized client, one request
 * per call. Each request method starts an asynchronous call and returns a new LiveData at once,
 * which gets the reply later on the main thread. A narrower list needs the codes chosen above it,
 * so a screen calls requestState first, then requestDistrict with the chosen state code, and so on
 * down.
 */
package com.evtator.agristack.data.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evtator.agristack.data.api.ApiService
import com.evtator.agristack.data.api.RetrofitBuilderNew
import com.evtator.agristack.data.apimodel.DistrictResponse
import com.evtator.agristack.data.apimodel.StateResponse
import com.evtator.agristack.data.apimodel.TalukaResponse
import com.evtator.agristack.data.apimodel.VillageResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** The address lists, each request a LiveData of its reply (null when the request fails). */
class StateViewModel(private val client: ApiService = RetrofitBuilderNew.apiService) : ViewModel() {
    fun requestState(): LiveData<StateResponse> = load(client.getStateList())

    fun requestDistrict(stateId: Int): LiveData<DistrictResponse> = load(client.getDistrictList(stateId))

    fun requestTaluka(stateId: Int, districtId: Int): LiveData<TalukaResponse> =
        load(client.getTalukaList(stateId, districtId))

    fun requestVillage(stateId: Int, districtId: Int, talukaId: Int): LiveData<VillageResponse> =
        load(client.getVillageList(stateId, districtId, talukaId))

    private fun <T> load(call: Call<T>): LiveData<T> {
        // A new LiveData per call, so observers of an earlier request never get a later reply.
        val data = MutableLiveData<T>()
        call.enqueue(object : Callback<T> {
            // A non-2xx reply has no body, so it also sets null; setValue works here because
            // RetrofitBuilder posts callbacks to the main thread.
            override fun onResponse(call: Call<T>, response: Response<T>) { data.value = response.body() }
            // A network or parsing failure looks the same as a failed reply: the observer sees
            // null, and the Throwable is dropped.
            override fun onFailure(call: Call<T>, t: Throwable) { data.value = null }
        })
        return data
    }
}
