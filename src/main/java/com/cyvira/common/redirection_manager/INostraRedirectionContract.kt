package com.cyvira.common.redirection_manager

/**
 * Has no members.
 */
interface INostraRedirectionContract {

}
