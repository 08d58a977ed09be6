// Stand-in for the obfuscated stdlib lambda base (kotlin.jvm.internal.n_2) that types a composable
// lambda block; it is the stdlib's Lambda (Java, as Kotlin sources may not use the kotlin package).
package kotlin.jvm.internal;

public abstract class n_2 extends Lambda<Object> {
    protected n_2(int arity) {
        super(arity);
    }
}
