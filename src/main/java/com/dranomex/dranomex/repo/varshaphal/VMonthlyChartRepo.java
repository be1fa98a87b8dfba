package com.dranomex.dranomex.repo.varshaphal;

/**
 * Held by VMonthlyChartVM, which builds and sends its own request; nothing is called on it.
 */
public class VMonthlyChartRepo {
}
