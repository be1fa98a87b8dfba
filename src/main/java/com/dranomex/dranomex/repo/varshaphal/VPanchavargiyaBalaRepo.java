package com.dranomex.dranomex.repo.varshaphal;

/**
 * Held by VPanchavargiyaBalaVM, which builds and sends its own request; nothing is called on it.
 */
public class VPanchavargiyaBalaRepo {
}
