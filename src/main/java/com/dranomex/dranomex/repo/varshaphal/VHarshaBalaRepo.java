package com.dranomex.dranomex.repo.varshaphal;

/**
 * Held by VHarshaBalaVM, which builds and sends its own request; nothing is called on it.
 */
public class VHarshaBalaRepo {
}
