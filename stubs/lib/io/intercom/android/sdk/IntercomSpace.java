// Stand-in for the Intercom SDK (support chat): the parts of the messenger that can be opened.
package io.intercom.android.sdk;

public enum IntercomSpace {
    Home, Messages, HelpCenter, Tickets
}
