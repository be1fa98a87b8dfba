/*
 * Stand-in for the legacy Places SDK's widget.Autocomplete, absent from the served Places 6.x.
 * It only reads back what an autocomplete result intent carries: the place under the extras
 * place_name, address, latitude and longitude, or the error status under status_message.
 */
package com.google.android.libraries.places.widget;

import android.content.Intent;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;

public final class Autocomplete {
    private Autocomplete() {
    }

    public static Place getPlaceFromIntent(Intent intent) {
        String name = intent.getStringExtra("place_name");
        String address = intent.getStringExtra("address");
        LatLng latLng = new LatLng(Double.parseDouble(intent.getStringExtra("latitude")),
                Double.parseDouble(intent.getStringExtra("longitude")));
        return new Place(name, address != null ? address : name, latLng);
    }

    public static Status getStatusFromIntent(Intent intent) {
        return new Status(CommonStatusCodes.ERROR, intent.getStringExtra("status_message"));
    }
}
