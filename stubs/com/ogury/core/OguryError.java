// Stand-in for the Ogury error (never raised here).
package com.ogury.core;

public class OguryError {
}
