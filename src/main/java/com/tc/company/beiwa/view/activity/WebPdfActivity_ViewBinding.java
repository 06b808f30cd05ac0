/*
 * Connects WebPdfActivity's pdfView and pdfLl fields to the views with those ids, and nulls them
 * on unbind. The one-argument constructor searches the activity window's decor view.
 */
package com.tc.company.beiwa.view.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.tc.company.beiwa.R;
import com.tc.company.beiwa.base.BaseActivity_ViewBinding;

public class WebPdfActivity_ViewBinding extends BaseActivity_ViewBinding {
    private WebPdfActivity target;

    public WebPdfActivity_ViewBinding(WebPdfActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WebPdfActivity_ViewBinding(WebPdfActivity target, View source) {
        super(target, source);

        this.target = target;

        // Throws an exception naming the field if a view is missing or has the wrong type.
        target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
        target.pdfLl = Utils.findRequiredViewAsType(source, R.id.pdf_ll, "field 'pdfLl'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        WebPdfActivity target = this.target;
        // A second unbind throws, because target is cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pdfView = null;
        target.pdfLl = null;

        super.unbind();
    }
}
