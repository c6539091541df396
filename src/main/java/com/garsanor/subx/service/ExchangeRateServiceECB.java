package com.garsanor.subx.service;

import com.garsanor.subx.vo.ECBExchangeDaily;

import retrofit2.Call;
import retrofit2.http.GET;

public interface ExchangeRateServiceECB {

    /**
     * The base URL of the ECB feed: the system property {@code subx.ecb.baseUrl} when set (runs and
     * tests point it at a server on this machine), else the ECB's own site.
     */
    static String baseUrl() {
        return System.getProperty("subx.ecb.baseUrl", "https://www.ecb.europa.eu/");
    }

    /**
     * Relative path, resolved against the base URL of the Retrofit instance that creates this
     * service.
     */
    @GET("stats/eurofxref/eurofxref-daily.xml")
    Call<ECBExchangeDaily> getLatestExchangeRates();

}
