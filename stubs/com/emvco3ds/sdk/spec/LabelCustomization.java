// Stand-in for the EMVCo 3-D Secure SDK spec (com.emvco3ds.sdk.spec), which no registry serves:
// only the members that the app calls.
package com.emvco3ds.sdk.spec;

public interface LabelCustomization {
}
