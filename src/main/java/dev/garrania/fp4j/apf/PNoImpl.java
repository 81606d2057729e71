package dev.garrania.fp4j.apf;

/**
 * Fills a permitted slot under sealed P; the private constructor blocks subclasses elsewhere.
 */
abstract non-sealed class PNoImpl implements P {
	private PNoImpl() {

	}
}
