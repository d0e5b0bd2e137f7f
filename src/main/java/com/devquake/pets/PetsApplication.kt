/*
 * Builds the app's one view model when it is first asked for. The lazy block wires the repository
 * to an HTTP client over private settings, a household store over a data file and a cache-folder
 * state file, and the photo folder.
 */
package com.devquake.pets

import android.app.Application
import unnamed.ApiClient
import unnamed.HouseholdStore
import unnamed.PathBuilder
import unnamed.PetRepository
import unnamed.PetViewModel
import java.io.File

/** The app: builds the view model with the repository, its HTTP client, store and photo folder. */
class PetsApplication : Application() {
    /**
     * Nothing is read or created until viewModel() is first called, and every later call returns
     * that same instance.
     */
    private val viewModel by lazy {
        PetViewModel(
            PetRepository(
                ApiClient(getSharedPreferences("settings", MODE_PRIVATE)),
                HouseholdStore(File(filesDir, "household.json"), File(cacheDir, "state.json")),
                PathBuilder(File(filesDir, "photos")),
            )
        )
    }

    fun viewModel() = viewModel
}
