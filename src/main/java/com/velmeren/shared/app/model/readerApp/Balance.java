package com.velmeren.shared.app.model.readerApp;

import java.io.Serializable;

/**
 * The "balance" object of an expert's profile. The app reads none of its fields; ExpertProfile
 * holds it and parcels it as a value.
 */
public class Balance implements Serializable {
}
