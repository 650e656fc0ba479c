package com.velmeren.shared.app.network.favorite;

/**
 * Holds the three kinds of change a favorites update can request.
 */
public class FavoriteRequest {

	public enum UpdateType {
		addExpertNo, removeExpertNo, sortExpertNo
	}
}
