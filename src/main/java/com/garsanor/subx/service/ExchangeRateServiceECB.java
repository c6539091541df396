package com.garsanor.subx.service;

import com.garsanor.subx.vo.ECBExchangeDaily;

import retrofit2.Call;
import retrofit2.http.GET;

public interface ExchangeRateServiceECB {

    /**
     * Relative path, resolved against the base URL of the Retrofit instance that creates this
     * service.
     */
    @GET("stats/eurofxref/eurofxref-daily.xml")
    Call<ECBExchangeDaily> getLatestExchangeRates();

}
