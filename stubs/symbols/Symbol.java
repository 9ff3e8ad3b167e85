// Stand-in for kotlinx.coroutines.internal.Symbol (final there, so a tiny own class).
package symbols;

public final class Symbol {
    public final String symbol;

    public Symbol(String symbol) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}
