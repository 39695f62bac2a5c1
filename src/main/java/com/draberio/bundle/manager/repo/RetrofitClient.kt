/*
 * Holds one lazily built Retrofit service for the bundle API, which decodes responses with Gson.
 */
package com.draberio.bundle.manager.repo

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal object RetrofitClient {
    private const val BASE_URL = "https://conf.bundles.example/"

    /**
     * Built on first access and then reused by every later request.
     */
    val bundleService: BundleApi by lazy {
        Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(BundleApi::class.java)
    }
}
