/*
 * Runnable that makes the dictation service start listening again each time it runs.
 */
package unnamed;

import biz.lanbelix.monya.DictationService;

public final class RestartTask implements Runnable {
    public final DictationService service;

    public RestartTask(DictationService service, int kind) {
        this.service = service;
    }

    @Override
    public void run() {
        service.startListening();
    }
}
