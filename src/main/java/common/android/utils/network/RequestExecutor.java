package common.android.utils.network;

/**
 * Declares no members; subclasses inherit only this base type.
 */
public abstract class RequestExecutor
{
}
