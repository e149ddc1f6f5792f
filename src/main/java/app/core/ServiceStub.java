package app.core;

/**
 * The helper used on API levels 23 to 34 (renderer.PlayerStub serves from 35 on); the kind says
 * which of its uses an instance is for.
 */
public final class ServiceStub {

    public final int kind;

    public ServiceStub(int kind) {
        this.kind = kind;
    }
}
