// Stand-in for the Appboy (Braze) SDK's gender values, com.appboy.enums.Gender.
package com.appboy.enums;

public enum Gender {
    MALE,
    FEMALE
}
