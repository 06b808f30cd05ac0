// Stand-in for AndroidPdfViewer (com.github.barteksc.pdfviewer), written for this app.
package com.github.barteksc.pdfviewer.scroll;

/** The page-scroll handle type; the stand-in draws no handle. */
public interface ScrollHandle {
}
