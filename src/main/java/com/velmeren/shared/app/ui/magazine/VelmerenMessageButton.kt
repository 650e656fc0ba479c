package com.velmeren.shared.app.ui.magazine

/**
 * A link button of a magazine message, read from the card's extras: the label between the quotes
 * of a `button"Label"` key, and the key's value, the link the button opens (a deep link or URL).
 */
data class VelmerenMessageButton(val title: String, val value: String?)
