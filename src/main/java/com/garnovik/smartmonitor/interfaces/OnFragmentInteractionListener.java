/*
 * Single callback through which an implementer receives a Bundle of result data.
 */
package com.garnovik.smartmonitor.interfaces;

import android.os.Bundle;

public interface OnFragmentInteractionListener {
    void onFragmentResult(Bundle bundleData);
}
