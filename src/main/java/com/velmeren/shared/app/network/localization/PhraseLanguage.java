/*
 * Nine language keys: six locale-style tags, then test, deutsch and english.
 */
package com.velmeren.shared.app.network.localization;

public enum PhraseLanguage {
	de_DE,
	en_UK,
	en_IE,
	en_US,
	en_AU,
	en_CA,
	test,
	deutsch,
	english;
}
