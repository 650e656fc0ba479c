package com.velmeren.shared.app.model.json.register;

/**
 * The data part of a registration result (joinResponse.joinData.data). The app reads none of its
 * fields: JoinData only holds it and JoinData$$Parcelable carries it.
 */
public class RegistrationData {
}
