/*
 * Declares no methods, so implementing it requires nothing.
 */
package com.dratatec.ownconnectsdk;

public interface ExcListener {
}
