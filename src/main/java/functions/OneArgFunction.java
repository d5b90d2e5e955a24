package functions;

public interface OneArgFunction extends ValueAction {
}
