// Stand-in for AndroidPdfViewer (com.github.barteksc.pdfviewer), written for this app.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.scroll.ScrollHandle;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Renderer stand-in (the real view draws pages with native Pdfium): load() reads the file and
 * shows its name and page count as text, e.g. "PDF: temp.pdf（共 2 页）".
 */
public class PDFView extends TextView {
    /**
     * Page count comes from matching page dictionaries in the raw bytes ("/Type /Page" but not
     * "/Pages"), where the real view asks Pdfium.
     */
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])");

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.DKGRAY);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    private void show(File file) {
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                bytes.write(buf, 0, n);
            }
            String text = bytes.toString("ISO-8859-1");
            if (!text.startsWith("%PDF")) {
                setText("PDF 格式错误: " + file.getName());
                return;
            }
            int pages = 0;
            Matcher m = PAGE.matcher(text);
            while (m.find()) {
                pages++;
            }
            setText("PDF: " + file.getName() + "（共 " + pages + " 页）");
        } catch (Exception e) {
            setText("PDF 加载失败: " + file.getName());
        }
    }

    /** Display options of the real renderer; the stand-in accepts them and only load() acts. */
    public class Configurator {
        private final File file;

        Configurator(File file) {
            this.file = file;
        }

        public Configurator enableSwipe(boolean enable) {
            return this;
        }

        public Configurator swipeHorizontal(boolean horizontal) {
            return this;
        }

        public Configurator enableDoubletap(boolean enable) {
            return this;
        }

        public Configurator defaultPage(int page) {
            return this;
        }

        public Configurator enableAnnotationRendering(boolean enable) {
            return this;
        }

        public Configurator password(String password) {
            return this;
        }

        public Configurator scrollHandle(ScrollHandle handle) {
            return this;
        }

        public Configurator enableAntialiasing(boolean enable) {
            return this;
        }

        public Configurator spacing(int dp) {
            return this;
        }

        public void load() {
            // Reads and scans the whole file on the calling thread, while the real load decodes
            // the document in a background task.
            show(file);
        }
    }
}
