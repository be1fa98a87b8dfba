package com.dranomex.dranomex.utils;

import com.dranomex.dranomex.R;

/**
 * Links to the sample pages of each premium report, first page first; each is an
 * android.resource URI of the app's own preview image, loadable by Glide. The kundli and the
 * matching pages are the ones KundliPdfLanding shows for its pages 0 and 1. There are no varshphal
 * preview images, so varshphal reuses the kundli pages, as KundliPdfLanding's page 2 does.
 */
public class PdfViewPagerLinkName {

    private static final String RESOURCE_LINK = "android.resource://com.dranomex.dranomex/";

    public static String[] kundliEnglishResource = {
            RESOURCE_LINK + R.drawable.sample2,
            RESOURCE_LINK + R.drawable.sample3,
            RESOURCE_LINK + R.drawable.sample7,
            RESOURCE_LINK + R.drawable.sample8};

    public static String[] matchingEnglishResource = {
            RESOURCE_LINK + R.drawable.pdf2,
            RESOURCE_LINK + R.drawable.pdf3,
            RESOURCE_LINK + R.drawable.pdf4,
            RESOURCE_LINK + R.drawable.pdf5};

    public static String[] varshphalEnglishResource = kundliEnglishResource;
}
