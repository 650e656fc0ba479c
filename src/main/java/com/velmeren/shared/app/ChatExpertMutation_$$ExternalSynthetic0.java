/*
 * Empty class: it declares no fields, constructors or methods.
 */
package com.velmeren.shared.app;

public class ChatExpertMutation_$$ExternalSynthetic0 {
}
