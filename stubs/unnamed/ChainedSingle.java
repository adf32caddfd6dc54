// Stand-in for the pay SDK's Single operators that apply a function to the outcome of a source Single (outside code).
package unnamed;

public class ChainedSingle extends ReactiveSingle {
    // Modes: 0 map (value -> value), 1 flatMap (value -> Single), 2 mapError (error -> Throwable),
    // 3 onErrorResumeNext (error -> Single), 4 onErrorReturn (error -> value). Modes 0 and 1 pass
    // an error on untouched, modes 2 to 4 a value. A function that throws ends the chain with its error.
    public final ReactiveSingle source;
    public final Continuation function;
    public final int mode;

    public ChainedSingle(ReactiveSingle source, Continuation function, int mode) {
        this.source = source;
        this.function = function;
        this.mode = mode;
    }

    @Override
    public void subscribe(final SingleObserver observer) {
        source.subscribe(new SingleObserver() {
            @Override
            public void onSuccess(Object value) {
                if (mode < 2) {
                    apply(value, mode == 1, observer);
                } else {
                    observer.onSuccess(value);
                }
            }

            @Override
            public void onError(Throwable error) {
                if (mode < 2) {
                    observer.onError(error);
                    return;
                }
                if (mode != 2) {
                    apply(error, mode == 3, observer);
                    return;
                }
                Throwable mapped;
                try {
                    mapped = (Throwable) function.invoke(error);
                    mapped.getClass();
                } catch (Throwable failure) {
                    observer.onError(failure);
                    return;
                }
                observer.onError(mapped);
            }
        });
    }

    private void apply(Object input, boolean nested, SingleObserver observer) {
        Object result;
        try {
            result = function.invoke(input);
            if (nested) {
                result.getClass();
            }
        } catch (Throwable failure) {
            observer.onError(failure);
            return;
        }
        if (nested) {
            ((ReactiveSingle) result).subscribe(observer);
        } else {
            observer.onSuccess(result);
        }
    }
}
