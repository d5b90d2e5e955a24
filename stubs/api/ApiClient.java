// Stand-in for Play-services' GoogleApi: hands each call as a task to its API's connection, which binds the API's service; no Play services here, so a call runs only where something answers that bind.
package api;

import android.content.Context;

import com.google.android.gms.common.api.Api.ApiOptions;
import com.google.android.gms.common.api.GoogleApi.Settings;
import com.google.android.gms.common.api.internal.ApiExceptionMapper;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import api.internal.ApiCall;
import api.internal.AutoResolveTask;
import apidef.ApiDescriptor;

public class ApiClient {
    public final api.internal.ApiClient connection = new api.internal.ApiClient();

    /**
     * Settings is ignored and the builder gets null ClientSettings, whereas GoogleApi takes its
     * looper and exception mapper from Settings.
     */
    public ApiClient(Context context, ApiDescriptor api, ApiOptions options, Settings settings) {
        connection.client = api.builder.buildClient(context, context.getMainLooper(), null, options, connection, connection);
    }

    public final Task execute(int type, ApiCall call) {
        TaskCompletionSource completion = new TaskCompletionSource();
        connection.run(new AutoResolveTask(type, call, completion, new ApiExceptionMapper()));
        return completion.getTask();
    }
}
