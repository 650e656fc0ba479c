/*
 * Holds LiveData for screens to observe through one view model: best-match models, the selected
 * top tab, a saved Parcelable state, expert list items, menu settings, a nullable registration
 * error and a profile flag. Only the first two have setter methods, which assign value directly
 * and so must run on the main thread. Callers write the other fields through their own
 * MutableLiveData.
 */
package com.velmeren.shared.app.base

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import com.velmeren.shared.app.model.expert.expertNewModels.expertList.ContentItemForList
import com.velmeren.shared.app.ui.bestmatch.BestmatchModel
import com.velmeren.shared.app.ui.expertsList.ListMode
import com.velmeren.shared.app.ui.mainMenu.menuItems.SingleMenuItem
import com.velmeren.shared.app.validation.errors.ValidationErrorMessage

class SharedViewModel
    : BaseViewModel() {

    val bestmatchModels = MutableLiveData<List<BestmatchModel>>()
    fun addBestmatchModel(bestmatchModels: List<BestmatchModel>) {
        this.bestmatchModels.value = bestmatchModels
    }

    val selectedTopTab = MutableLiveData<ListMode>()
    fun setSelectedTopTab(listMode: ListMode) {
        selectedTopTab.value = listMode
    }

    val rvExpertsState = MutableLiveData<Parcelable>()
    val expertsInList = MutableLiveData<List<ContentItemForList>>()
    val menuSettingsLiveData = MutableLiveData<List<SingleMenuItem>>()
    val registrationErrorLiveData = MutableLiveData<ValidationErrorMessage?>()
    val profileLiveData = MutableLiveData<Boolean>()

}
