/*
 * Wraps the network source of a response body and keeps a running total of bytes read. After every
 * read it posts a DownLoadStateBean to the RxBus carrying the body's content length and that
 * total.
 */
package app.download;

import com.wellazo.mybase.bus.RxBus;
import com.wellazo.mybase.http.download.DownLoadStateBean;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

public class ProgressForwardingSource extends ForwardingSource {

    public final ProgressResponseBody body;
    public long bytesRead = 0L;


    public ProgressForwardingSource(ProgressResponseBody body, Source delegate) {
        super(delegate);
        this.body = body;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        long bytesReadThisTime = super.read(sink, byteCount);
        //这里存在的意义是当读取完成时此方法读取完毕返回值会是-1
        bytesRead += bytesReadThisTime == -1 ? 0 : bytesReadThisTime;

        // A post happens on every read, including the final -1 one, so the last event repeats the
        // full count.
        RxBus.getDefault().post(new DownLoadStateBean(body.contentLength(), bytesRead, null));
        return bytesReadThisTime;
    }
}
