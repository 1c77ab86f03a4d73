/*
 * Factory interface whose generate method returns an Observable of some ApiResponse type, matching
 * the shape of any ApiService call.
 */
package com.caltevik.rscharge.Api;

import com.caltevik.rscharge.Api.Models.ApiResponse;

import io.reactivex.Observable;

public interface ObservableGenerator<T extends ApiResponse> {
    Observable<T> generate();
}
