/*
 * Turns speech-recognizer callbacks into phrases for the dictation service. Partial results keep
 * the latest text in service.partialText. A final result or an error hands text to
 * DictationService.addPhrase and asks the service to listen again after a delay. partialText is
 * service state, so an earlier partial can become the phrase that follows.
 */
package unnamed;

import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;

import biz.lanbelix.monya.DictationService;

import java.util.List;

// Every result or error ends one listen; the next one is scheduled right after it.
public final class DictationListener implements RecognitionListener {
    public final DictationService service;

    public DictationListener(DictationService service) {
        this.service = service;
    }

    @Override
    public void onPartialResults(Bundle partialResults) {
        String text = first(partialResults);
        if (text != null) service.partialText = text;
    }

    @Override
    public void onResults(Bundle results) {
        String text = first(results);
        // A final bundle with no text falls back to the last partial.
        DictationService.addPhrase(service, text != null ? text : service.partialText);
        service.scheduleRestart(300L);
    }

    // Speech heard before an error (a timeout, no match) is kept as a phrase.
    @Override
    public void onError(int error) {
        DictationService.addPhrase(service, service.partialText);
        // A busy recognizer gets 1500 ms to free up; other errors restart after 500 ms, results
        // after 300 ms.
        service.scheduleRestart(error == SpeechRecognizer.ERROR_RECOGNIZER_BUSY ? 1500L : 500L);
    }

    /**
     * Top hypothesis, or null for a null bundle, a missing list or an empty one.
     */
    private static String first(Bundle bundle) {
        List<String> texts = bundle == null ? null : bundle.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        return texts == null || texts.isEmpty() ? null : texts.get(0);
    }

    @Override
    public void onReadyForSpeech(Bundle params) {
    }

    @Override
    public void onBeginningOfSpeech() {
    }

    @Override
    public void onRmsChanged(float rmsdB) {
    }

    @Override
    public void onBufferReceived(byte[] buffer) {
    }

    @Override
    public void onEndOfSpeech() {
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
    }
}
